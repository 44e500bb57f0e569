package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's GL view (the engine is not held here): a type only.
 */
public class Cocos2dxGLSurfaceView {
}
