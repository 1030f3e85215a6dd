// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.Consumer;

public interface IEventBus {
	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);

	/** Returns true when a listener cancelled the event. */
	boolean post(Event event);

	static IEventBus create() {
		List<Consumer<Event>> listeners = new ArrayList<>();
		return new IEventBus() {
			public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
				listeners.add(event -> { if (type.isInstance(event)) listener.accept(type.cast(event)); });
			}

			public boolean post(Event event) {
				// Every listener runs even after one cancels, unlike Forge, which by default skips
				// listeners for cancelled events.
				for (Consumer<Event> listener : List.copyOf(listeners)) listener.accept(event);
				return event.isCanceled();
			}
		};
	}
}
