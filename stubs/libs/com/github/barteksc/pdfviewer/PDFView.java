/* Stand-in for com.github.barteksc.pdfviewer.PDFView of the barteksc PDF viewer 2.x, which is not served here;
 * its pdfium native core (loaded when the view is constructed) cannot load on a desktop JVM either. Only the
 * members the app calls. fromStream(..)...load() reads the stream on a worker thread, checks it is a PDF and
 * renders its pages with the platform's android.graphics.pdf.PdfRenderer, one under the other (or side by
 * side), fitted to the view's width, scrolled by dragging and zoomed by pinching up to the maximum zoom.
 * Where the platform renderer is not available (as under Robolectric), the page count and page size are read
 * from the PDF data itself and the pages are drawn as numbered blank sheets. A document that cannot be read or
 * is not a PDF goes to the OnErrorListener; the OnRenderListener is told the page count and page size once
 * the document is first shown, as the real view does. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Callers can see these differences from the real view. Pages go through the platform PdfRenderer
 * instead of pdfium, so the annotation and quality switches act otherwise. Only dragging and
 * pinching move the pages, with no fling and no double-tap zoom.
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint pagePaint = new Paint();
    private final Paint bitmapPaint = new Paint();
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> pageBitmaps = new SparseArray<>();
    private final ScaleGestureDetector scaleDetector;

    private float maxZoom = 3f;
    private boolean bestQuality;

    private Configurator config;
    private int loadId;
    private File documentFile;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int pageCount;
    private float pageWidthPt;
    private float pageHeightPt;
    private boolean renderPending;

    private float zoom = 1f;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagePaint.setColor(Color.WHITE);
        numberPaint.setColor(Color.LTGRAY);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(24 * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.LTGRAY);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Shows the pages at the view's width (zoom 1). */
    public void fitToWidth() {
        zoomTo(1f, 0, 0);
    }

    /** With best quality the pages are rendered at full screen resolution, else at half. */
    public void useBestQuality(boolean bestQuality) {
        // In the real view this flag picks the bitmap format instead: ARGB_8888 with best quality
        // and RGB_565 without. Here every page bitmap is ARGB_8888 and only its width changes, as
        // pageBitmap computes.
        this.bestQuality = bestQuality;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {

        private final InputStream stream;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private int defaultPage;
        private OnErrorListener onErrorListener;
        private OnRenderListener onRenderListener;
        private boolean annotationRendering;
        private boolean antialiasing = true;
        private int spacing;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        /** The platform renderer has no switch for annotations: they are always drawn. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            // The real view draws annotations only when this is set, and it is off by default
            // there. Here the flag is stored but never read.
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    private void load(final Configurator configurator) {
        recycle();
        config = configurator;
        bitmapPaint.setFilterBitmap(configurator.antialiasing);
        bitmapPaint.setAntiAlias(configurator.antialiasing);
        final int id = ++loadId;
        final File cacheDir = getContext().getCacheDir();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Opened opened = new Opened();
                try {
                    opened.open(configurator.stream, cacheDir);
                } catch (final Throwable t) {
                    opened.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (id == loadId) {
                                reportError(t);
                            }
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (id != loadId) {
                            opened.close();
                            return;
                        }
                        show(opened);
                    }
                });
            }
        }, "PDFView-load").start();
    }

    private void reportError(Throwable t) {
        if (config != null && config.onErrorListener != null) {
            config.onErrorListener.onError(t);
        } else {
            Log.e(TAG, "Cannot load the document", t);
        }
    }

    private void show(Opened opened) {
        documentFile = opened.file;
        descriptor = opened.descriptor;
        renderer = opened.renderer;
        pageCount = opened.pageCount;
        pageWidthPt = opened.pageWidth;
        pageHeightPt = opened.pageHeight;
        zoom = 1f;
        offsetX = 0;
        offsetY = 0;
        renderPending = true;
        if (getWidth() > 0 && getHeight() > 0) {
            jumpTo(config.defaultPage);
            callOnRender();
        }
        invalidate();
    }

    private void callOnRender() {
        if (renderPending && config != null) {
            renderPending = false;
            if (config.onRenderListener != null) {
                config.onRenderListener.onInitiallyRendered(pageCount, pageWidthOnScreen(), pageHeightOnScreen());
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && renderPending) {
            jumpTo(config.defaultPage);
            callOnRender();
        }
        clampOffsets();
    }

    private float pageWidthOnScreen() {
        return getWidth() * zoom;
    }

    private float pageHeightOnScreen() {
        return pageWidthPt > 0 ? pageWidthOnScreen() * pageHeightPt / pageWidthPt : 0;
    }

    private float spacingPx() {
        return config == null ? 0 : config.spacing * getResources().getDisplayMetrics().density;
    }

    private boolean horizontal() {
        return config != null && config.swipeHorizontal;
    }

    private void jumpTo(int page) {
        page = Math.max(0, Math.min(pageCount - 1, page));
        if (horizontal()) {
            offsetX = page * (pageWidthOnScreen() + spacingPx());
        } else {
            offsetY = page * (pageHeightOnScreen() + spacingPx());
        }
        clampOffsets();
    }

    private void zoomTo(float newZoom, float focusX, float focusY) {
        newZoom = Math.max(1f, Math.min(maxZoom, newZoom));
        offsetX = (offsetX + focusX) * newZoom / zoom - focusX;
        offsetY = (offsetY + focusY) * newZoom / zoom - focusY;
        zoom = newZoom;
        clampOffsets();
        invalidate();
    }

    private void clampOffsets() {
        float pw = pageWidthOnScreen();
        float ph = pageHeightOnScreen();
        float contentW = horizontal() ? pageCount * pw + Math.max(0, pageCount - 1) * spacingPx() : pw;
        float contentH = horizontal() ? ph : pageCount * ph + Math.max(0, pageCount - 1) * spacingPx();
        offsetX = Math.max(0, Math.min(Math.max(0, contentW - getWidth()), offsetX));
        offsetY = Math.max(0, Math.min(Math.max(0, contentH - getHeight()), offsetY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0 || getWidth() == 0) {
            return;
        }
        float pw = pageWidthOnScreen();
        float ph = pageHeightOnScreen();
        float sp = spacingPx();
        float centerY = horizontal() && ph < getHeight() ? (getHeight() - ph) / 2f : 0;
        for (int i = 0; i < pageCount; i++) {
            float left = (horizontal() ? i * (pw + sp) : 0) - offsetX;
            float top = (horizontal() ? centerY : i * (ph + sp)) - offsetY;
            if (left > getWidth() || left + pw < 0 || top > getHeight() || top + ph < 0) {
                dropBitmap(i);
                continue;
            }
            RectF dst = new RectF(left, top, left + pw, top + ph);
            canvas.drawRect(dst, pagePaint);
            Bitmap bitmap = pageBitmap(i, pw);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
            } else {
                canvas.drawText(String.valueOf(i + 1), dst.centerX(), dst.centerY(), numberPaint);
            }
        }
    }

    /** The page rendered at about its size on screen (half of it without best quality), kept while visible. */
    private Bitmap pageBitmap(int index, float pw) {
        if (renderer == null) {
            return null;
        }
        int width = (int) (Math.min(pw, getWidth() * 2f) * (bestQuality ? 1f : 0.5f));
        Bitmap cached = pageBitmaps.get(index);
        if (cached != null && Math.abs(cached.getWidth() - width) <= width / 4) {
            return cached;
        }
        dropBitmap(index);
        try {
            PdfRenderer.Page page = renderer.openPage(index);
            try {
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pageBitmaps.put(index, bitmap);
                return bitmap;
            } finally {
                page.close();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Cannot render page " + index, e);
            return null;
        }
    }

    private void dropBitmap(int index) {
        Bitmap bitmap = pageBitmaps.get(index);
        if (bitmap != null) {
            pageBitmaps.remove(index);
            bitmap.recycle();
        }
    }

    /**
     * Only drags and pinch zooms are handled. The real view also keeps scrolling after a fling and
     * zooms in on a double tap, which this one does not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageCount == 0 || config == null || !config.enableSwipe) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float fx = 0;
        float fy = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                fx += event.getX(i);
                fy += event.getY(i);
                count++;
            }
        }
        fx /= Math.max(1, count);
        fy /= Math.max(1, count);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastX = fx;
                lastY = fy;
                break;
            case MotionEvent.ACTION_MOVE:
                offsetX += lastX - fx;
                offsetY += lastY - fy;
                lastX = fx;
                lastY = fy;
                clampOffsets();
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        loadId++;
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        for (int i = pageBitmaps.size() - 1; i >= 0; i--) {
            pageBitmaps.valueAt(i).recycle();
        }
        pageBitmaps.clear();
        Opened old = new Opened();
        old.file = documentFile;
        old.descriptor = descriptor;
        old.renderer = renderer;
        old.close();
        documentFile = null;
        descriptor = null;
        renderer = null;
        pageCount = 0;
        renderPending = false;
    }

    /** A document read from its stream: its file, the platform renderer if it works here, pages and page size. */
    private static class Opened {

        private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
        private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
        private static final Pattern MEDIA_BOX = Pattern.compile(
                "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

        File file;
        ParcelFileDescriptor descriptor;
        PdfRenderer renderer;
        int pageCount;
        float pageWidth;
        float pageHeight;

        void open(InputStream stream, File cacheDir) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[16384];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                stream.close();
            }
            byte[] data = bytes.toByteArray();
            String head = new String(data, 0, Math.min(data.length, 1024), StandardCharsets.ISO_8859_1);
            if (!head.contains("%PDF-")) {
                throw new IOException("File not in PDF format or corrupted");
            }
            file = File.createTempFile("pdfview", ".pdf", cacheDir);
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                renderer = new PdfRenderer(descriptor);
                pageCount = renderer.getPageCount();
                if (pageCount > 0) {
                    PdfRenderer.Page page = renderer.openPage(0);
                    pageWidth = page.getWidth();
                    pageHeight = page.getHeight();
                    page.close();
                }
            } catch (IOException | SecurityException e) {
                // the platform renderer read the file and refused it (damaged, or protected by a password)
                throw e;
            } catch (Throwable t) {
                // the platform renderer is not there (no native core): read the document ourselves
                renderer = null;
            }
            if (renderer == null || pageCount <= 0 || pageWidth <= 0 || pageHeight <= 0) {
                if (renderer != null) {
                    renderer.close();
                    renderer = null;
                }
                readStructure(data);
            }
        }

        /** Page count from the page tree (/Count of its root, else the /Page objects) and the first page's MediaBox. */
        private void readStructure(byte[] data) throws IOException {
            String text = readableText(data);
            pageCount = 0;
            Matcher m = COUNT.matcher(text);
            while (m.find()) {
                pageCount = Math.max(pageCount, Integer.parseInt(m.group(1)));
            }
            if (pageCount == 0) {
                m = PAGE.matcher(text);
                while (m.find()) {
                    pageCount++;
                }
            }
            if (pageCount == 0) {
                throw new IOException("The document has no pages");
            }
            m = MEDIA_BOX.matcher(text);
            if (m.find()) {
                pageWidth = Math.abs(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1)));
                pageHeight = Math.abs(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)));
            }
            if (pageWidth <= 0 || pageHeight <= 0) {
                // no MediaBox in plain sight: US Letter, the PDF default user space
                pageWidth = 612;
                pageHeight = 792;
            }
        }

        /** The file as text, with the contents of compressed object streams (where the page tree may sit) added. */
        private static String readableText(byte[] data) {
            String raw = new String(data, StandardCharsets.ISO_8859_1);
            StringBuilder text = new StringBuilder(raw);
            int from = 0;
            int at;
            while ((at = raw.indexOf("/ObjStm", from)) >= 0) {
                int start = raw.indexOf("stream", at);
                if (start < 0) {
                    break;
                }
                start += "stream".length();
                if (start < raw.length() && raw.charAt(start) == '\r') {
                    start++;
                }
                if (start < raw.length() && raw.charAt(start) == '\n') {
                    start++;
                }
                int end = raw.indexOf("endstream", start);
                if (end < 0) {
                    break;
                }
                text.append('\n').append(inflate(data, start, end - start));
                from = end;
            }
            return text.toString();
        }

        private static String inflate(byte[] data, int offset, int length) {
            Inflater inflater = new Inflater();
            inflater.setInput(data, offset, length);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(buffer);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(buffer, 0, n);
                }
            } catch (DataFormatException e) {
                // not a Flate stream: nothing readable in it
            } finally {
                inflater.end();
            }
            return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        }

        void close() {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException e) {
                    Log.w(TAG, "Cannot close the document", e);
                }
            }
            if (file != null && !file.delete()) {
                file.deleteOnExit();
            }
        }
    }
}
