/*
 * Wraps a game sprite (plain or animated) and ties it to the Box2D physics world kept in the main
 * activity. Each constructor creates that shared world on first use, with Earth gravity along +y
 * and no sleeping bodies. After construction, connectSpriteToBody gives the sprite a dynamic box
 * body. destroyGameObject later removes that body and its connector.
 */
package com.valrenor.games.balloon_bow_arrow;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class GameObject {

	public Sprite mSprite;
	public Body mBody;
	public AnimatedSprite mAnimatedSprite;

	public GameObject(Sprite mSprite) {
		this.mSprite = mSprite;
		// The world is a static field shared by every GameObject, so only the first constructor
		// call creates it and later objects add their bodies to that same world.
		if (ShootBalloonMainActivity.mPhysicsWorld == null) {
			ShootBalloonMainActivity.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		}
	}
	
	public GameObject(AnimatedSprite mAnimatedSprite) {
		this.mAnimatedSprite = mAnimatedSprite;
		if (ShootBalloonMainActivity.mPhysicsWorld == null) {
			ShootBalloonMainActivity.mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		}
	}

	public void connectSpriteToBody() {
		this.mBody = PhysicsFactory.createBoxBody(ShootBalloonMainActivity.mPhysicsWorld, mSprite, BodyDef.BodyType.DynamicBody,
				ShootBalloonMainActivity.FIXTURE_DEF);
		// The two flags make the sprite follow the body's position but not its rotation; this
		// needs an object built with the Sprite constructor, since only mSprite is used.
		ShootBalloonMainActivity.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mSprite, mBody, true, false));
	}

	public void destroyGameObject() {
		ShootBalloonMainActivity.mPhysicsWorld.destroyBody(mBody);
		// The connector is looked up by the sprite, so it still ends up unregistered after its
		// body has been destroyed.
		ShootBalloonMainActivity.mPhysicsWorld.unregisterPhysicsConnector(ShootBalloonMainActivity.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mSprite));
	}

}
