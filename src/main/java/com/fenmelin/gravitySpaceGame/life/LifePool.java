/*
 * Recycles Life sprites so collectibles are reused rather than rebuilt. New items are built from
 * the shared texture, buffer manager and activity, and obtained items are reset. Recycled items
 * are hidden and excluded from updates, so parked ones neither draw, move nor collide.
 */
package com.fenmelin.gravitySpaceGame.life;

import com.fenmelin.gravitySpaceGame.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class LifePool extends GenericPool<Sprite> {

	private final ITextureRegion lifeTexture;
	private final VertexBufferObjectManager vertexBufferObjectManager;
	private final GameActivity gameActivity;
	
	public LifePool(ITextureRegion lifeTexture,
			VertexBufferObjectManager vbom, GameActivity gameActivity) {
		super();
		this.lifeTexture = lifeTexture;
		this.vertexBufferObjectManager = vbom;
		this.gameActivity = gameActivity;
	}
	
	@Override
	protected Sprite onAllocatePoolItem() {
		return new Life(lifeTexture, vertexBufferObjectManager, gameActivity);
	}
	
	@Override
	protected void onHandleObtainItem(Sprite pItem) {
		pItem.reset();
	}
	
	@Override
	protected void onHandleRecycleItem(Sprite pItem) {
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
	}
}
