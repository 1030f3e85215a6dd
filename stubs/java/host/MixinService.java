// Stand-in for the game's Mixin service.
package host;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	static IMixinTransformer transformer;
	private static final Map<String, Object> PROPERTIES = new ConcurrentHashMap<>();

	static byte[] bytes(String name) {
		try (InputStream in = GameLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
		super.offer(internal);
	}

	public String getName() { return "TacAidHost"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return GameLoader.class.getClassLoader().getResourceAsStream(name); }

	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, GameLoader.instance); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }
	/**
	 * runTransformers is ignored in this stub: the node is always read from the raw class file,
	 * whereas Mixin's service on the game's launcher returns bytes already passed through its
	 * transformers.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
		byte[] bytes = bytes(name);
		if (bytes == null) throw new ClassNotFoundException(name);
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, ClassReader.EXPAND_FRAMES);
		return node;
	}

	record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(((Key) key).name()); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(((Key) key).name(), value); }
	public <T> T getProperty(IPropertyKey key, T fallback) { T value = getProperty(key); return value == null ? fallback : value; }
	public String getPropertyString(IPropertyKey key, String fallback) { Object value = getProperty(key); return value == null ? fallback : value.toString(); }
}
