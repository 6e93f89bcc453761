// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Creates the engine and a view that hands its touches to it, runs the game's callbacks in order
 * (resources, scene, populate) and runs the engine while the activity is resumed.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        setContentView(new View(this) {
            @Override
            public boolean onTouchEvent(final MotionEvent pMotionEvent) {
                return mEngine.onTouch(this, pMotionEvent);
            }
        });
        onCreateResources(() -> onCreateScene(pScene -> {
            mEngine.setScene(pScene);
            onPopulateScene(pScene, () -> { });
        }));
    }

    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() { return mEngine; }

    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }

    public FontManager getFontManager() { return mEngine.getFontManager(); }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

    public void runOnUpdateThread(final Runnable pRunnable) { mEngine.runOnUpdateThread(pRunnable); }
}
