/*
 * Scales touches from the device view into a fixed logical GL space 480 high, whose width is
 * chosen by setViewWH, so that method must run before the getters.
 */
package gf.shipei;

import javax.microedition.khronos.opengles.GL10;

public class AutoScaleManager {
	private static float m_viewW;
	private static float m_viewH;
	private static float m_glviewW;
	private static float m_glviewH;
	
	public static void setViewWH(int w, int h) {
		m_viewW = w;
		m_viewH = h;
		m_glviewH = 480;
		// For example, 1280x720 gives 1.78, so the width is 854, and 1024x768 gives 1.33, so the
		// width is 800.
		if (m_viewW/m_viewH < 1.6f) {	//长宽比less than 16:10
			m_glviewW = 800;
		} else {
			m_glviewW = 854;
		}
	}
	
	public static int getGlW() {
		return (int)m_glviewW;
	}
	
	public static int getGlH() {
		return (int)m_glviewH;
	}
	
	public static void updateGlView(GL10 gl) {
		gl.glViewport(0, 0, (int)m_viewW, (int)m_viewH);
	}
	
	public static float getTouchX(float x) {
		return m_glviewW * x / m_viewW;
	}
	
	public static float getTouchY(float y) {
		return m_glviewH * y / m_viewH;
	}
}
