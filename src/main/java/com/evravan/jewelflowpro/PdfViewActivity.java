/*
 * Shows a PDF from the "url" Intent extra under a toolbar titled with the "title" extra. onCreate
 * first rejects URLs that cannot point to a PDF and shows "File not found". Otherwise
 * getFileInputStream opens the URL on an IO thread and delivers the stream on the main thread,
 * where PDFView loads it. The loader is hidden once a document with pages renders, and any failure
 * shows "Something went wrong". The one subscription is kept in a CompositeDisposable that
 * onDestroy clears.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PdfViewActivity extends AppCompatActivity {

    PDFView pdfView;
    String title = "";
    String url = "";
    NetworkCommunication net;
    private TextView tv_error;
    private LinearLayout ll_loader;
    /**
     * Holds the download subscription so it can be disposed when the screen goes away.
     */
    CompositeDisposable cd = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, title, JfColors.get("nav_bar_foreground_color")
                , JfColors.get("nav_bar_bg_color"));

        net = new NetworkCommunication(this);
        pdfView = findViewById(R.id.pdfView);
        tv_error = findViewById(R.id.tv_error);
        ll_loader = findViewById(R.id.ll_loader);

        Logger.d("PdfActivity",url);
        // Three cases are rejected before any network work: blank text, the bare catalogue folder
        // address with no file name, and any URL with no ".pdf" in it. A link such as
        // ".../report.pdf?v=1" still passes because the check is a plain contains.
        if (url.trim().isEmpty()
                || url.equalsIgnoreCase("http://cdn.catalogue-host.example/uploads/pdf_catalogue/")
                || !url.contains(".pdf")) {
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText("File not found");
            pdfView.setVisibility(View.GONE);
            ll_loader.setVisibility(View.GONE);
            return;
        } else {
            tv_error.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            // The loader stays visible until the first render callback or an error hides it.
            ll_loader.setVisibility(View.VISIBLE);
        }

        getFileInputStream(url)
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposes any earlier subscription before keeping the new one, so only
                        // one download is tracked.
                        cd.clear();
                        cd.add(d);
                    }

                    @Override
                    public void onNext(InputStream is) {
                        // View settings are applied before fromStream so they are in place when
                        // the document loads.
                        pdfView.fitToWidth();
                        pdfView.useBestQuality(true);
                        pdfView.setMaxZoom(5.0f);
                        pdfView.fromStream(is)
                                .enableSwipe(true) // allows to block changing pages using swipe
                                .swipeHorizontal(false)
                                .defaultPage(0)
                                .onError(new OnErrorListener() {
                                    @Override
                                    public void onError(Throwable t) {
                                        t.printStackTrace();
                                        tv_error.setVisibility(View.VISIBLE);
                                        tv_error.setText("Something went wrong");
                                        pdfView.setVisibility(View.GONE);
                                        ll_loader.setVisibility(View.GONE);
                                    }
                                })
                                .onRender(new OnRenderListener() {
                                    @Override
                                    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                                       // With zero pages the loader stays up; it is hidden only
                                       // once real pages have rendered.
                                       if(nbPages>0)ll_loader.setVisibility(View.GONE);
                                    }
                                })
                                .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                                .spacing(10) // in dp
                                .load();
                    }

                    // A failure to open the stream is logged, the loader is hidden and error text
                    // is shown.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        tv_error.setVisibility(View.VISIBLE);
                        tv_error.setText("Something went wrong");
                        pdfView.setVisibility(View.GONE);
                        ll_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits one InputStream and then completes. Opening runs on the IO scheduler and results come
     * back on the main thread, so the observer can touch views.
     */
    private Observable<InputStream> getFileInputStream(String url) {
        return Observable.create((ObservableOnSubscribe<InputStream>) emitter -> {
            // A subscription disposed before this runs skips opening the connection.
            if (!emitter.isDisposed()) {
                try {
                    emitter.onNext(new URL(url).openStream());
                    emitter.onComplete();
                } catch (IOException error) {
                    // A malformed URL is an IOException too, so it reaches the observer's onError
                    // and does not crash.
                    emitter.onError(error);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a pending download so its callbacks do not reach views after the activity is
        // destroyed.
        cd.clear();
    }
}
