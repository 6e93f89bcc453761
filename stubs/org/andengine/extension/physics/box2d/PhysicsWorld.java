// Stand-in for AndEngine's Box2D extension (no registry serves it): hands the work on to libGDX Box2D.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.andengine.engine.handler.IUpdateHandler;

/** Steps a Box2D world by the elapsed time, then copies the bodies onto their registered shapes. */
public class PhysicsWorld implements IUpdateHandler {
    private static final int VELOCITY_ITERATIONS = 8;
    private static final int POSITION_ITERATIONS = 8;

    private final World mWorld;
    // Copy-on-write: connectors may be unregistered from another thread while the world updates.
    private final List<PhysicsConnector> mConnectors = new CopyOnWriteArrayList<PhysicsConnector>();

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
        this.mWorld = new World(pGravity, pAllowSleep); // loading World loads the Box2D natives
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (pSecondsElapsed > 0) {
            this.mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        }
        for (final PhysicsConnector connector : this.mConnectors) {
            connector.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        for (final PhysicsConnector connector : this.mConnectors) {
            connector.reset();
        }
    }

    public void setGravity(final Vector2 pGravity) {
        this.mWorld.setGravity(pGravity);
    }

    public void registerPhysicsConnector(final PhysicsConnector pConnector) {
        this.mConnectors.add(pConnector);
    }

    public void unregisterPhysicsConnector(final PhysicsConnector pConnector) {
        this.mConnectors.remove(pConnector);
    }

    public Body createBody(final BodyDef pDef) {
        return this.mWorld.createBody(pDef);
    }
}
