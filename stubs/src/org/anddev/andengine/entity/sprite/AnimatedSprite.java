package org.anddev.andengine.entity.sprite;

/**
 * Stand-in for AndEngine's animated sprite: a sprite whose frames are not drawn here.
 */
public class AnimatedSprite extends Sprite {

	public AnimatedSprite(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
