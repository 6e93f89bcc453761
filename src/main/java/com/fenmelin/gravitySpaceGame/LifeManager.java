package com.fenmelin.gravitySpaceGame;

/**
 * The player's lives, one for each of the five icons: reset gives all five, addLife stops at five,
 * subLife at none. The player is dead at no lives, or after makeDie until the next reset.
 */
public class LifeManager {

	private static final int MAX_LIFES = 5;

	private static final LifeManager INSTANCE = new LifeManager();

	private int numberLifes = MAX_LIFES;

	private boolean dead = false;

	public static LifeManager getInstance() {
		return INSTANCE;
	}

	public synchronized void reset() {
		numberLifes = MAX_LIFES;
		dead = false;
	}

	public synchronized void subLife() {
		if (numberLifes > 0) {
			numberLifes--;
		}
	}

	public synchronized void addLife() {
		if (numberLifes < MAX_LIFES) {
			numberLifes++;
		}
	}

	public synchronized int getNumberLifes() {
		return numberLifes;
	}

	public synchronized void makeDie() {
		dead = true;
	}

	public synchronized boolean isDead() {
		return dead || numberLifes == 0;
	}
}
