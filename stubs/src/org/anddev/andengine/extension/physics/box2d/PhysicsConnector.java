package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Stand-in for AndEngine's physics connector: ties a sprite to its Box2D body
 * (the engine's update, which would move the sprite, is not run here).
 */
public class PhysicsConnector {
	public final Sprite shape;
	public final Body body;

	public PhysicsConnector(Sprite shape, Body body, boolean updatePosition, boolean updateRotation) {
		this.shape = shape;
		this.body = body;
	}
}
