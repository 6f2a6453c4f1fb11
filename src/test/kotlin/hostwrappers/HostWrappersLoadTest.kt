/*
 * Finds the compiled host wrapper classes by walking the classpath directory that holds
 * galvonia/GCClientListener.class, limited to the listed packages and skipping nested classes.
 * Each class is loaded with initialization, so its static initializer runs. It must implement
 * IGCUserPeer and expose a non-null static __md_methods field. Every class with a no-argument
 * constructor is also instantiated.
 */
package hostwrappers

import androidx.test.ext.junit.runners.AndroidJUnit4
import mono.android.IGCUserPeer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/**
 * Loads every host callable wrapper that the build compiled (so its static registration with the runtime runs) and
 * creates each one that has a no-argument constructor, as the host's runtime does.
 */
@RunWith(AndroidJUnit4::class)
class HostWrappersLoadTest {
    /**
     * Top-level package directories to scan; classes outside them aren't checked.
     */
    private val packages = listOf(
        "soldelin", "syvodex", "tallerix", "valvara", "galvonia", "quarivia", "renbevel", "taldaria", "talrito",
        "telvelin", "zenrolor", "mivovik", "mono",
    )

    @Test
    fun everyCompiledWrapperRegistersAndActivates() {
        val loader = javaClass.classLoader!!
        // Two parents up from the class file is the classes root. This only works when the classes
        // are a directory, not a jar.
        val classes = File(loader.getResource("galvonia/GCClientListener.class")!!.toURI()).parentFile.parentFile
        val names = packages.flatMap { pkg ->
            File(classes, pkg).walk()
                .filter { it.isFile && it.name.endsWith(".class") && '$' !in it.name }
                .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
                .toList()
        }
        // Makes sure the scan found the known wrapper, so an empty scan can't pass without
        // checking anything.
        assertTrue(names.toString(), "galvonia.GCClientListener" in names)

        for (name in names) {
            // Passing true runs the class's static initializer, which is where it registers.
            val wrapper = Class.forName(name, true, loader)
            assertTrue(name, IGCUserPeer::class.java.isAssignableFrom(wrapper))
            assertNotNull(name, wrapper.getField("__md_methods").get(null))
            // Classes without a no-argument constructor are loaded and checked but not created.
            val noArg = wrapper.constructors.firstOrNull { it.parameterCount == 0 } ?: continue
            assertTrue(name, noArg.newInstance() is IGCUserPeer)
        }
    }
}
