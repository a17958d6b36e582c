/*
 * Virtual screen size in world units for cameras and layout.
 */
package com.fenlelix.dangerousforest;

public class Const {
	//Screen size
	public static final float VIEWPORT_W = 800;
	public static final float VIEWPORT_H = 480;
}
