/*
 * Checks that constructing Fiscn fails with a FiscnException when the jar sits in a folder holding
 * no FiScn.dll. Fiscn is loaded from a copy of the built jar in a temporary folder through a
 * separate class loader, so the outcome is checked by class name and through reflection.
 */
package com.belnonex.pfu.fiscn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbstractFiscnTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void constructionWithoutDriverBesideJarFails() throws Exception {
		File built = new File(Fiscn.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		assertTrue(built.getName().equals("fiscn.jar"));
		// a copy of fiscn.jar in a folder that holds no FiScn.dll
		Path jar = Files.copy(built.toPath(), tmp.getRoot().toPath().resolve("fiscn.jar"));
		// The null parent keeps the test classpath out, so Fiscn can come only from the copied
		// jar, which the location check below confirms.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { jar.toUri().toURL() }, null)) {
			Class<?> fiscn = loader.loadClass(Fiscn.class.getName());
			assertEquals(jar.toUri().toURL(), fiscn.getProtectionDomain().getCodeSource().getLocation());
			try {
				fiscn.getConstructor().newInstance();
				fail("constructed without FiScn.dll");
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				// Compared by name because the FiscnException this loader defines is a different
				// class from the test's own, so it could be neither caught nor cast; getErrorCode
				// is called reflectively for the same reason.
				assertEquals(FiscnException.class.getName(), cause.getClass().getName());
				assertEquals("0x02000007", cause.getClass().getMethod("getErrorCode").invoke(cause));
			}
		}
	}
}
