package com.ralneria.simulatoritfull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * Victory fireworks: bursts of coloured dots that spread and fade, again and again, drawn by
 * its own thread while the surface exists.
 */
public class FireworkView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Draws a frame every FRAME_MS while asRunning; asPause keeps the thread alive but still.
     */
    class FireworkThread extends Thread {
        private static final int FRAME_MS = 40;
        private static final int BURSTS = 3;
        private static final int DOTS = 24;
        private static final int LIFE = 40; // кадров на один взрыв

        private volatile boolean running;
        private volatile AnimateState state = AnimateState.asReady;
        private final Random random = new Random();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float[] burstX = new float[BURSTS];
        private final float[] burstY = new float[BURSTS];
        private final int[] burstColor = new int[BURSTS];
        private final int[] burstAge = new int[BURSTS];

        FireworkThread() {
            // Bursts start at different ages so they do not all explode together.
            for (int i = 0; i < BURSTS; i++)
                burstAge[i] = LIFE + i * LIFE / BURSTS;
        }

        public void setRunning(boolean running) {
            this.running = running;
            if (running)
                state = AnimateState.asRunning;
        }

        public void pause() {
            state = AnimateState.asPause;
        }

        @Override
        public void run() {
            while (running) {
                if (state == AnimateState.asRunning) {
                    Canvas canvas = getHolder().lockCanvas();
                    if (canvas != null) {
                        try {
                            drawFrame(canvas);
                        } finally {
                            getHolder().unlockCanvasAndPost(canvas);
                        }
                    }
                }
                try {
                    sleep(FRAME_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        private void drawFrame(Canvas canvas) {
            canvas.drawColor(Color.BLACK);
            float reach = Math.min(canvas.getWidth(), canvas.getHeight()) / 3f;
            for (int b = 0; b < BURSTS; b++) {
                if (++burstAge[b] > LIFE) {
                    // A spent burst starts again somewhere else in another colour.
                    burstAge[b] = 0;
                    burstX[b] = canvas.getWidth() * (0.2f + 0.6f * random.nextFloat());
                    burstY[b] = canvas.getHeight() * (0.2f + 0.6f * random.nextFloat());
                    burstColor[b] = Color.HSVToColor(new float[]{random.nextInt(360), 1f, 1f});
                }
                float t = (float) burstAge[b] / LIFE;
                paint.setColor(burstColor[b]);
                paint.setAlpha((int) (255 * (1 - t)));
                for (int d = 0; d < DOTS; d++) {
                    double angle = 2 * Math.PI * d / DOTS;
                    canvas.drawCircle(burstX[b] + (float) Math.cos(angle) * reach * t,
                            burstY[b] + (float) Math.sin(angle) * reach * t, 4, paint);
                }
            }
        }
    }

    private FireworkThread thread;

    public FireworkView(Context context) {
        super(context);
        getHolder().addCallback(this);
        thread = new FireworkThread();
    }

    public FireworkThread getThread() {
        return thread;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A thread runs only once, so a surface made again after a stop gets a new one.
        if (thread.getState() != Thread.State.NEW)
            thread = new FireworkThread();
        thread.setRunning(true);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread.setRunning(false);
        try {
            thread.join();
        } catch (InterruptedException e) {
            // the thread ends on its own at its next frame
        }
    }
}
