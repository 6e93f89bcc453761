/*
 * Supplies Rock sprites whose texture is chosen from rockList by the level set through setTypeItem
 * and setLimitLowType. These settings only affect rocks allocated afterwards, since a reused rock
 * keeps the texture it was built with. Obtaining resets an item, and recycling hides it and stops
 * its updates.
 */
package com.fenmelin.gravitySpaceGame.rock;

import com.fenmelin.gravitySpaceGame.GameActivity;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class RockPool extends GenericPool<Sprite> {

	private final List<ITextureRegion> rockList;
	private final VertexBufferObjectManager vertexBufferObjectManager;
	private final GameActivity gameActivity;
	private int typeItem;
	private boolean limitLowType;
	
	public RockPool(List<ITextureRegion> rockList,
			VertexBufferObjectManager vbom, GameActivity gameActivity) {
		super();
		this.rockList = rockList;
		this.vertexBufferObjectManager = vbom;
		this.gameActivity = gameActivity;
		typeItem = 0;
		limitLowType = false;
	}
	
	public void setTypeItem(int typeItem) {
		this.typeItem = typeItem;
	}
	
	public void setLimitLowType(boolean limitLow) {
		this.limitLowType = limitLow;
	}
	
	// Picks the rock texture range from the current type level
	@Override
	protected Sprite onAllocatePoolItem() {
		// A level of 2 or lower draws an index below typeItem, so level 2 gives 0 or 1. A level of
		// 4 or higher with the low limit set draws 3 or 4. Any other level draws from 1 to
		// typeItem - 1: level 3 gives 1 or 2, and level 5 gives 1 to 4. rockList must hold every
		// index that can be reached.
		return typeItem <= 2 ? new Rock(rockList.get(gameActivity.random.nextInt(typeItem)), 
				vertexBufferObjectManager, gameActivity) : 
					typeItem >= 4 && limitLowType ? new Rock(rockList.get(gameActivity.random.nextInt(2) + 3), 
							vertexBufferObjectManager, gameActivity) : new Rock(rockList.get(gameActivity.random.nextInt(typeItem - 1) + 1), 
									vertexBufferObjectManager, gameActivity);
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
