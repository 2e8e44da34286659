/*
 * Turns signs whose first line reads [pvp] into formatted arena signs, and sends right-clicks on
 * them to the plugin's join, leave, lobby and spectator actions. onSignChange writes the formatted
 * text and onPlayerInteract recognises a sign only by that exact text, so the two handlers must be
 * changed together.
 */
package me.letsgo00.pvp;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListeners implements Listener {

	

	@EventHandler
	public void onSignChange(SignChangeEvent e) {

		// Matching is case-insensitive; a [pvp] sign with any other second line is left as typed.
		if (e.getLine(0).equalsIgnoreCase("[pvp]")) {
			
			if (e.getLine(1).equalsIgnoreCase("join")) {

				e.setLine(0, "§3[PVP]");
				e.setLine(1, "§3Join");
				e.setLine(2, "§4Clear your inv");
				e.setLine(3, "§3Click here!");

			}
			
			// Leave and lobby signs keep whatever the player wrote on the third line.
			if (e.getLine(1).equalsIgnoreCase("leave")) {

				e.setLine(0, "§3[PVP]");
				e.setLine(1, "§3Leave");
				e.setLine(3, "§3Click here!");

			}
			
			if (e.getLine(1).equalsIgnoreCase("lobby")) {

				e.setLine(0, "§3[PVP]");
				e.setLine(1, "§3Lobby");
				e.setLine(3, "§3Click here!");

			}
			
			if (e.getLine(1).equalsIgnoreCase("spectator")) {

				e.setLine(0, "§3[PVP]");
				e.setLine(1, "§3Spectator");
				e.setLine(2, "§3Area");
				e.setLine(3, "§3Click here!");

			}

		}
		
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {

		// Left-clicks and clicks in the air are ignored.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		// Text is read from the block state, so a sign typed by hand without the formatting prefix
		// will not match.
		if (e.getClickedBlock().getState() instanceof Sign) {

			Sign s = (Sign) e.getClickedBlock().getState();
			
			if(s.getLine(0).equalsIgnoreCase("§3[PVP]")) {
				
				if (s.getLine(1).equalsIgnoreCase("§3Join")) {

					pvp.join(e.getPlayer());

				}
				
				if (s.getLine(1).equalsIgnoreCase("§3Leave")) {

					pvp.leave(e.getPlayer());

				}
				
				if (s.getLine(1).equalsIgnoreCase("§3Lobby")) {

					pvp.lobby(e.getPlayer());

				}
				
				if (s.getLine(1).equalsIgnoreCase("§3Spectator")) {

					pvp.spect(e.getPlayer());

				}
				
			}

		}

	}

}
