/*
 * Ends a running match when one of the two stored fighters dies, naming the other fighter the
 * winner by the name saved in the settings data.
 */
package me.letsgo00.pvp;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener{

	SettingsManager settings = SettingsManager.getInstance();
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		
		String player = e.getEntity().getName();
		
		String bpname = settings.getData().getString("spawn.bluep");
		String rpname = settings.getData().getString("spawn.redp");
		
		// Deaths of anyone else, or any death with no match running, change nothing; getPlayer
		// gives null for an offline opponent, which win tolerates.
		if(pvp.isrunning) {
		
			// the opponent of the player who died wins the match
			if(player.equals(bpname)) {
				
				pvp.win(Bukkit.getServer().getPlayer(rpname));
				
			}
			
			else if (player.equals(rpname)) {
				
				pvp.win(Bukkit.getServer().getPlayer(bpname));
				
			}

		}
		
		
	}
	
	
	
}
