// Stand-in for the Bukkit API: registers listeners and hands each event to their handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method m : listener.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(m);
			}
		}
	}

	/** Calls each handler whose parameter type the event is. */
	public void callEvent(Object event) {
		for(int i = 0; i < handlers.size(); i++) {
			if(handlers.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch(ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
