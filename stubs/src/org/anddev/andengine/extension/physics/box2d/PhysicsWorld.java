/*
 * Nothing steps the world here; AndEngine's PhysicsWorld steps it and syncs connected sprites
 * every frame.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Stand-in for AndEngine's physics world: hands the physics on to a real libGDX Box2D World and
 * keeps the sprites' connectors.
 */
public class PhysicsWorld {
	private final World world;
	private final PhysicsConnectorManager connectors = new PhysicsConnectorManager();

	public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
		Box2D.init();
		world = new World(gravity, allowSleep);
	}

	public Body createBody(BodyDef bodyDef) {
		return world.createBody(bodyDef);
	}

	public void destroyBody(Body body) {
		world.destroyBody(body);
	}

	public void registerPhysicsConnector(PhysicsConnector connector) {
		connectors.add(connector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector connector) {
		connectors.remove(connector);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return connectors;
	}
}
