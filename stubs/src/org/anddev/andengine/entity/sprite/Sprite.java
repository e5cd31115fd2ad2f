package org.anddev.andengine.entity.sprite;

/**
 * Stand-in for AndEngine's sprite (the engine is not rebuilt): a position and a size in pixels.
 */
public class Sprite {
	private final float x, y, width, height;

	public Sprite(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
