/*
 * Checks that AutoScaleManager maps a window size to a GL size, and that touches and the GL
 * viewport follow that mapping.
 */
package gf.shipei;

import static gf.shipei.AutoScaleManager.*;
import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

public class AutoScaleManagerTest {
	@Test
	public void scalesToDesignSizeByRatio() {
		setViewWH(1024, 768);
		assertEquals(800, getGlW());
		setViewWH(1280, 720);
		// The expected 854 is 480 × 1280/720 = 853.3 rounded up, and touches scale by the same
		// ratios, so 640 becomes about 427.
		assertEquals(854, getGlW());
		assertEquals(480, getGlH());
		assertEquals(427, getTouchX(640), 0.5f);
		assertEquals(240, getTouchY(360), 0.5f);
		Object[][] viewport = new Object[1][];
		updateGlView((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] {GL10.class}, (proxy, method, args) -> viewport[0] = args));
		assertArrayEquals(new Object[] {0, 0, 1280, 720}, viewport[0]);
	}
}
