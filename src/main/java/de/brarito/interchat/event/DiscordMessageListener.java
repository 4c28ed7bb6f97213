/*
 * Forwards every in-game chat message to the Discord module held in Singleton, along with the
 * sending player's name. Messages that are not TextComponents are flattened to plain text first,
 * so sendMessage always receives a TextComponent.
 */
package de.brarito.interchat.event;

import de.brarito.interchat.Singleton;
import de.brarito.interchat.module.Discord;

import io.papermc.paper.event.player.AsyncChatEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class DiscordMessageListener implements Listener {

    @EventHandler
    public void onMessage(final AsyncChatEvent event) {
        // The cast requires the chat message to be a TextComponent; any other component type
        // is sent as its plain text instead.
        if (!(event.message() instanceof TextComponent)) {
            final String plain = PlainTextComponentSerializer.plainText().serialize(event.message());
            ((Discord) Singleton.DISCORD.get()).sendMessage(Component.text(plain), event.getPlayer().getName());
            // Returning here keeps the cast below from running on a non-text message, where it
            // would throw ClassCastException.
            return;
        }
        final TextComponent component = (TextComponent) event.message();
        ((Discord) Singleton.DISCORD.get()).sendMessage(component, event.getPlayer().getName());
    }

}
