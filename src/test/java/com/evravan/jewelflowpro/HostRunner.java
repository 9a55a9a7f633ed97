package com.evravan.jewelflowpro;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import jfserver.JfStubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;

/**
 * Runs a test under Robolectric with the company server's replacement up before the application starts: the
 * replacement runs once per JVM on a free port, outside the sandbox (so a test and the app see one copy of its
 * data; gson, which its API hands out, is shared with it), and the JVM's proxy setting sends the app's http://store.example/... requests to it.
 */
public class HostRunner extends RobolectricTestRunner {

    public static final JfStubServer SERVER = start();

    private static JfStubServer start() {
        try {
            JfStubServer server = JfStubServer.startOnFreePort();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** After each test, AppHost.close() (in the test's sandbox) before Robolectric tears the application down. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(AppHost.class.getName())
                    .getMethod("close").invoke(null);
        } catch (ReflectiveOperationException e) {
            System.err.println("closing the app after " + method.getName() + " failed: " + e.getCause());
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("jfserver").doNotAcquirePackage("com.google.gson")
                // One copy of this runner (and so one server and one proxy setting) for every sandbox: a test in
                // another graphics mode gets its own sandbox, which would otherwise start a second server.
                .doNotAcquireClass(HostRunner.class.getName()).build();
    }
}
