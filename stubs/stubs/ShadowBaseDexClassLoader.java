package stubs;

import dalvik.system.BaseDexClassLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN: the phone's framework jars (/system/framework/ImmVibe*.jar), which dalvik's
 * PathClassLoader can't load under Robolectric. A vendor SDK class is found when that SDK is on
 * the phone, that is when its stand-in's native library loads (see HapticEngine); anything else,
 * or an SDK that is not there, gives ClassNotFoundException. Registered for every run in
 * robolectric.properties.
 */
@Implements(BaseDexClassLoader.class)
public class ShadowBaseDexClassLoader
{
    @Implementation
    protected Class<?> findClass(String name) throws ClassNotFoundException
    {
        // Unlike BaseDexClassLoader, which searches its dex path, this filters names.
        if (!name.startsWith("com.dortara.") || name.startsWith("com.dortara.uhl."))
            throw new ClassNotFoundException(name);
        try
        {
            return Class.forName(name, true, ShadowBaseDexClassLoader.class.getClassLoader());
        }
        catch (LinkageError e)
        {
            throw new ClassNotFoundException(name, e);
        }
    }
}
