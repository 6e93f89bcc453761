/*
 * A pool of comet sprites whose texture is picked when a new comet is allocated, using the type
 * and random flag set just before obtaining. Recycled comets are hidden and frozen, and they are
 * reset when handed out again.
 */
package com.fenmelin.gravitySpaceGame.comet;

import com.fenmelin.gravitySpaceGame.GameActivity;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class CometPool extends GenericPool<Sprite>{
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	private final List<ITextureRegion> cometList;
	private final VertexBufferObjectManager vertexBufferObjectManager;
	
	private final GameActivity gameActivity;
	
	/**
	 * Read only in onAllocatePoolItem, so it affects newly created comets, not reused ones.
	 */
	private int typeItem;
	private boolean isRandom;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public CometPool(List<ITextureRegion> cometList, VertexBufferObjectManager vbom, GameActivity gameActivity){
		this.cometList = cometList;
		this.vertexBufferObjectManager = vbom;
		this.gameActivity = gameActivity;
		this.typeItem = 1;
		this.isRandom = false;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	/**
	 * Sets the type of objects that are going to use to generate .
	 */
	public void setTypeItem(int type){
		this.typeItem = type;
	}
	
	/**
	 * Sets whether the objects are chosen randomly.
	 */
	public void setIsRandom(boolean isRandom){
		this.isRandom = isRandom;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	protected Sprite onAllocatePoolItem() {
		// Random mode picks any texture in the list. Type 1 picks index 0 to 3 and any other type
		// picks index 4 to 6 (nextInt(3) + 4), so that case needs at least seven regions.
		if(isRandom){
			return new Comet(cometList.get(gameActivity.random.nextInt(cometList.size())), vertexBufferObjectManager,gameActivity);
		}else{
			if(typeItem == 1){
				return new Comet(cometList.get(gameActivity.random.nextInt(4)), vertexBufferObjectManager,gameActivity);
			}else{
				return new Comet(cometList.get(gameActivity.random.nextInt(3)+4), vertexBufferObjectManager,gameActivity);
			}
		}
	}
	
	@Override
	protected void onHandleObtainItem(Sprite pItem) {
		// Undoes the recycled state so a reused comet is drawn and updated again.
		pItem.reset();
	}
	
	@Override
	protected void onHandleRecycleItem(Sprite pItem) {
		// A recycled comet stays in memory but is neither drawn nor updated until it is obtained
		// again.
		pItem.setVisible(false);
		pItem.setIgnoreUpdate(true);
	}
} // CometPool
