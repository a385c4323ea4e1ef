/*
 * Checks login against the local BackendServer by pointing the JVM's HTTP and HTTPS proxies at it.
 * Release mode fails, test mode stores ad_flag 0, ads then stay silent, and login fails once the
 * server is stopped. The order matters: the flags must be fetched before MainActivity is built,
 * and the server must be stopped before the last call. tearDown clears the proxy properties and
 * the statics so later tests start from defaults.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PlatformLoginUtilTest {

	@After
	public void tearDown() {
		Common.AD_FLAG = -1;
		Common.MODULE_FLAG = -1;
		Common.RUN_MODE = 1;
		// Proxy properties are JVM-wide, so if they stayed set, every later connection would go to
		// the stopped port.
		for (String scheme : new String[] {"http", "https"}) {
			System.clearProperty(scheme + ".proxyHost");
			System.clearProperty(scheme + ".proxyPort");
		}
	}

	@Test
	public void serverTurnsAdsOffAndLoginFailsWithoutServer() throws Exception {
		// Port 0 lets the system pick a free port, which getAddress() reads back; the server
		// answers with ad_flag 0 and module_flag 1.
		HttpServer server = BackendServer.start(0, 0, 1);
		for (String scheme : new String[] {"http", "https"}) {
			// Sending all traffic through the proxy lets login() reach the local server whatever
			// host Common.getLoginAddr() names.
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", String.valueOf(server.getAddress().getPort()));
		}
		// release mode speaks HTTPS: the plain-HTTP server on the way can't answer it
		assertThrows(IOException.class, () -> PlatformLoginUtil.getInstance().login());
		// Test mode speaks plain HTTP, which the local server answers through the proxy.
		Common.RUN_MODE = 0;
		PlatformLoginUtil.getInstance().login();
		server.stop(0);
		// 0 is the ad_flag the server was started with, so the switch reached Common.
		assertEquals(0, Common.getAdFlag());

		Robolectric.buildActivity(MainActivity.class).setup();
		AdManager.showBannerStatic();
		shadowOf(Looper.getMainLooper()).idle();
		// With ad_flag 0, no banner callback is logged, so the banner was not loaded.
		assertTrue(MainActivityTest.adLog().isEmpty());

		// The server is gone, so the proxy connection is refused; that is a ConnectException,
		// which is an IOException.
		assertThrows(IOException.class, () -> PlatformLoginUtil.getInstance().login());
	}
}
