// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game's frames on the main looper while started, timed by SystemClock: the queued
 * update-thread runnables, the engine's update handlers, the scene and the camera's HUD, then a
 * draw pass through the scene's onDraw.
 */
public class Engine {
    private static final long FRAME_MILLIS = 16;

    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final GLState mGLState = new GLState();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;
    private SensorEventListener mAccelerationSensorListener;

    /**
     * Unlike AndEngine, which updates on its own update thread and draws on the GL thread, this
     * stub runs each frame's update and its draw pass together on the main looper, reposting
     * itself every 16 ms.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTickMillis) / 1000f);
            mLastTickMillis = now;
            mHandler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    public Camera getCamera() { return mCamera; }

    public Scene getScene() { return mScene; }

    public void setScene(final Scene pScene) { mScene = pScene; }

    public TextureManager getTextureManager() { return mTextureManager; }

    public FontManager getFontManager() { return mFontManager; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

    /** Runs the runnable at the start of the next frame; safe from any thread. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    /**
     * AndEngine's Engine.onUpdate takes the elapsed time as a long count of nanoseconds; this stub
     * takes seconds as a float and passes them straight on to handlers, scene and HUD.
     */
    protected void onUpdate(final float pSecondsElapsed) {
        final ArrayList<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        final Scene scene = mScene;
        final HUD hud = mCamera.getHUD();
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
        if (hud != null) {
            hud.onUpdate(pSecondsElapsed);
        }
        mGLState.reset();
        if (scene != null) {
            scene.onDraw(mGLState, mCamera);
        }
        if (hud != null) {
            hud.onDraw(mGLState, mCamera);
        }
    }

    /** Hands a touch on the view to the current scene, in camera coordinates. */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        final float scaleX = pView.getWidth() > 0 ? mCamera.getWidth() / pView.getWidth() : 1;
        final float scaleY = pView.getHeight() > 0 ? mCamera.getHeight() / pView.getHeight() : 1;
        final Scene scene = mScene;
        return scene != null && scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY));
    }

    /** Listens to the accelerometer through the SensorManager; false where the device has none. */
    public boolean enableAccelerationSensor(final Context pContext, final IAccelerationListener pAccelerationListener) {
        final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
        final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return false;
        }
        disableAccelerationSensor(pContext);
        mAccelerationSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(final SensorEvent pEvent) {
                pAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
            }

            @Override
            public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
            }
        };
        return sensorManager.registerListener(mAccelerationSensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public boolean disableAccelerationSensor(final Context pContext) {
        if (mAccelerationSensorListener == null) {
            return false;
        }
        ((SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(mAccelerationSensorListener);
        mAccelerationSensorListener = null;
        return true;
    }
}
