/*
 * Forwards every in-game chat message to the Telegram module taken from Singleton, tagged with the
 * sender's player name. Non-text components are first rebuilt as plain-text components.
 */
package de.brarito.interchat.event;

import de.brarito.interchat.Singleton;
import de.brarito.interchat.module.Telegram;

import io.papermc.paper.event.player.AsyncChatEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class TelegramMessageListener implements Listener {

    @EventHandler
    public void onChat(final AsyncChatEvent event) {
        // The cast requires a TextComponent; other component types are sent as their plain text instead.
        if (!(event.message() instanceof TextComponent)) {
            final String plain = PlainTextComponentSerializer.plainText().serialize(event.message());
            ((Telegram) Singleton.TELEGRAM.get()).sendMessage(Component.text(plain), event.getPlayer().getName());
            // Without this return the message would be sent a second time and the cast below would
            // fail.
            return;
        }
        final TextComponent message = (TextComponent) event.message();
        ((Telegram) Singleton.TELEGRAM.get()).sendMessage(message, event.getPlayer().getName());
    }

}
