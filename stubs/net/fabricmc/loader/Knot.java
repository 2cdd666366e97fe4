/** Stand-in for Fabric Loader: loads the mod as the game does at start, and is Mixin's service. */
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends MixinServiceAbstract implements IGlobalPropertyService {
    private static final ClassLoader LOADER = Knot.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    // Mixin's class and bytecode provider in one
    private static final Object PROVIDER = Proxy.newProxyInstance(LOADER, new Class<?>[] {IClassProvider.class, IClassBytecodeProvider.class}, (proxy, method, args) -> {
        // Reports an empty class path to Mixin, unlike Fabric Loader; bytecode is read as
        // resources from this stub's class loader.
        if (method.getName().equals("getClassPath")) {
            return new URL[0];
        }
        if (method.getName().equals("getClassNode")) {
            ClassNode node = new ClassNode();
            try (InputStream in = LOADER.getResourceAsStream(((String) args[0]).replace('.', '/') + ".class")) {
                new ClassReader(in).accept(node, args.length > 2 ? (int) args[2] : 0);
            }
            return node;
        }
        return Class.forName((String) args[0], args.length > 1 && (boolean) args[1], LOADER);
    });

    private record Key(String name) implements IPropertyKey {
    }

    public static void main(String[] args) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(LOADER.getResourceAsStream("fabric.mod.json"))) {
            mod = new JsonParser().parse(reader).getAsJsonObject();
        }
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        // Not public, and no mixin is applied before it
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        // Applies mixins through a Java agent, and only to classes under net/minecraft/ loaded
        // after this point; returning null leaves other classes unchanged. Fabric Loader instead
        // transforms classes in its own class loader.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
            }
        });
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        // Client entrypoints run right after the main ones in every case, where Fabric Loader runs
        // them only in a client environment.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    private static Object create(JsonElement entrypoint) throws Exception {
        return Class.forName(entrypoint.getAsString(), true, LOADER).getConstructor().newInstance();
    }

    @Override
    public String getName() {
        return "Knot";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return (IClassProvider) PROVIDER;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return (IClassBytecodeProvider) PROVIDER;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return LOADER.getResourceAsStream(name);
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    public <T> T getProperty(IPropertyKey key) {
        return getProperty(key, null);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        PROPERTIES.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) PROPERTIES.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return getProperty(key, defaultValue);
    }
}
