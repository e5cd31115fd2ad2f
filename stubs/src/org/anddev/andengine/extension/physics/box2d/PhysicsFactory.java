package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Stand-in for AndEngine's physics factory: fixtures and box bodies in metres, 32 pixels a metre.
 */
public class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld physicsWorld, Sprite sprite, BodyDef.BodyType bodyType, FixtureDef fixtureDef) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		// Centre and half-size come from the unscaled, unrotated sprite box; AndEngine uses the
		// scene centre, the scaled size and the rotation.
		bodyDef.position.set((sprite.getX() + sprite.getWidth() / 2) / PIXEL_TO_METER_RATIO,
				(sprite.getY() + sprite.getHeight() / 2) / PIXEL_TO_METER_RATIO);
		Body body = physicsWorld.createBody(bodyDef);
		PolygonShape box = new PolygonShape();
		box.setAsBox(sprite.getWidth() / 2 / PIXEL_TO_METER_RATIO, sprite.getHeight() / 2 / PIXEL_TO_METER_RATIO);
		fixtureDef.shape = box;
		body.createFixture(fixtureDef);
		box.dispose();
		return body;
	}
}
