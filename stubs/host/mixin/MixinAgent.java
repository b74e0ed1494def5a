// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package host.mixin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.objectweb.asm.ClassReader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/** Applies the mod's mixins to the host's classes as they load, as the game's launcher does. */
public class MixinAgent {
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("cursedwastes.mixins.json");
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft and com/mojang/ get mixins here, and redefined
                // classes pass unchanged, where the game's launcher transforms any class a mixin
                // targets.
                if (redefined != null || name == null || !(name.startsWith("net/minecraft") || name.startsWith("com/mojang/"))) return null;
                byte[] out = HostMixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                addSyntheticClasses(inst, loader, out);
                return out;
            }
        });
    }

    /** Puts the classes Mixin generated for a target (copies of a mixin's inner classes) on the class path. */
    private static void addSyntheticClasses(Instrumentation inst, ClassLoader loader, byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        char[] buf = new char[reader.getMaxStringLength()];
        File jar = null;
        JarOutputStream out = null;
        try {
            // Scans the constant pool for CONSTANT_Class entries (tag 7) naming classes the loader
            // can't find, and writes those Mixin can generate into a temporary jar added to the
            // system class loader's search path.
            for (int i = 1; i < reader.getItemCount(); i++) {
                int offset = reader.getItem(i);
                if (offset == 0 || reader.readByte(offset - 1) != 7) continue;
                String name = reader.readUTF8(offset, buf);
                if (name.startsWith("[") || loader.getResource(name + ".class") != null) continue;
                byte[] generated = HostMixinService.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name.replace('/', '.'));
                if (generated == null) continue;
                if (out == null) {
                    jar = File.createTempFile("mixin-synthetic", ".jar");
                    jar.deleteOnExit();
                    out = new JarOutputStream(new FileOutputStream(jar));
                }
                out.putNextEntry(new JarEntry(name + ".class"));
                out.write(generated);
            }
            if (out != null) {
                out.close();
                inst.appendToSystemClassLoaderSearch(new JarFile(jar));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
