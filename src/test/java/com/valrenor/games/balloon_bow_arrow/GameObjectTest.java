/*
 * Checks that a GameObject built on a sprite gets a dynamic Box2D body in the shared physics
 * world. The body sits at the sprite's centre in metres, carries the shared fixture's density and
 * is tied to the sprite by a connector. The test also checks that destroyGameObject removes both
 * the body and the connector.
 */
package com.valrenor.games.balloon_bow_arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnectorManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameObjectTest {

	@Test
	public void connectsSpriteToDynamicBodyAndDestroysBoth() {
		Sprite sprite = new Sprite(64, 32, 32, 64);
		GameObject balloon = new GameObject(sprite);
		balloon.connectSpriteToBody();
		Body body = balloon.mBody;
		World world = body.getWorld();
		PhysicsConnectorManager connectors = ShootBalloonMainActivity.mPhysicsWorld.getPhysicsConnectorManager();
		assertEquals(new Vector2(0, SensorManager.GRAVITY_EARTH), world.getGravity());
		assertEquals(BodyDef.BodyType.DynamicBody, body.getType());
		// Centre (64 + 32/2, 32 + 64/2) = (80, 64) px, divided by 32 px a metre, gives (2.5, 2) m.
		assertEquals(new Vector2(2.5f, 2), body.getPosition());
		assertEquals(ShootBalloonMainActivity.FIXTURE_DEF.density, body.getFixtureList().get(0).getDensity(), 0);
		assertSame(body, connectors.findPhysicsConnectorByShape(sprite).body);

		balloon.destroyGameObject();
		assertEquals(0, world.getBodyCount());
		assertNull(connectors.findPhysicsConnectorByShape(sprite));
	}
}
