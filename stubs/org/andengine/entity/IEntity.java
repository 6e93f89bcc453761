// Stand-in for AndEngine (no registry serves it): only what this game calls.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public interface IEntity extends IUpdateHandler {
    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);

    void setPosition(float pX, float pY);

    float getRotation();

    void setRotation(float pRotation);

    void setRotationCenter(float pX, float pY);

    void setScale(float pScale);

    boolean isVisible();

    void setVisible(boolean pVisible);

    float getAlpha();

    void setAlpha(float pAlpha);

    void setColor(Color pColor);

    void setColor(float pRed, float pGreen, float pBlue);

    void setIgnoreUpdate(boolean pIgnoreUpdate);

    boolean hasParent();

    IEntity getParent();

    void setParent(IEntity pParent);

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    void clearUpdateHandlers();

    void onDraw(GLState pGLState, Camera pCamera);
}
