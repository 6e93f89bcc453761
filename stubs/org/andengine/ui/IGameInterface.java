// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/** The game's callbacks, in the order the activity calls them. */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

    void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

    void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene pScene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
