package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's list of a physics world's connectors.
 */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {

	public PhysicsConnector findPhysicsConnectorByShape(Object shape) {
		for (PhysicsConnector connector : this) {
			if (connector.shape == shape) {
				return connector;
			}
		}
		return null;
	}
}
