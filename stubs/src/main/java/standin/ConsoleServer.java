// Stand-in for the game server: loads the plug-in named by plugin.yml as a server does and lets a
// person act as players, a line at a time from standard input. The host's part and no more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	private static final String HINT = "lines: join <player> [permission ...] | [<player>] /<command> [args ...]"
			+ " | <player> left|right|move|break <x> <y> <z> | <player> hurt <amount> | <player> hold <material>"
			+ " | <player> drop | spawn <x> <y> <z> | stop";

	private final File dir;
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};
	private JavaPlugin plugin;

	/** The plug-in's data folder goes under dir/plugins; everything is printed to out. */
	public ConsoleServer(File dir, PrintStream out) {
		this.dir = dir;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("."), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.handle(line);
		}
		server.stop();
	}

	/** Reads plugin.yml from the classpath, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		final String name = (String) description.get("name");
		for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(command, new PluginCommand());
		}
		File plugins = new File(dir, "plugins");
		plugins.mkdirs();
		Bukkit.setPluginManager(new PluginManager());
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(plugins, name), new Logger(name, null) {
			@Override
			public void log(LogRecord record) {
				print("[log] " + record.getMessage());
			}
		}, commands);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Carries out one line; a malformed one is answered with a hint and changes nothing. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].isEmpty()) {
				return;
			} else if (words[0].equals("join")) {
				final String name = words[1];
				players.put(name, new Player(name, new Location(world, 0, 64, 0), Arrays.asList(words).subList(2, words.length),
						message -> print("[" + name + "] " + message)));
			} else if (words[0].startsWith("/")) {
				command(console, words, 0);
			} else if (words[0].equals("spawn")) {
				Event event = new CreatureSpawnEvent(new Entity(location(words, 1)));
				Bukkit.getPluginManager().callEvent(event);
				print("  " + (event.isCancelled() ? "cancelled" : "not cancelled"));
			} else {
				act(words);
			}
		} catch (Exception e) {
			print("? " + e + " -- " + HINT);
		}
	}

	private void act(String[] words) throws Exception {
		Player p = players.get(words[0]);
		if (p == null) {
			throw new IllegalArgumentException(words[0] + " has not joined");
		}
		if (words[1].startsWith("/")) {
			command(p, words, 1);
			return;
		}
		Event event;
		double damage = 0;
		switch (words[1]) {
		case "left":
		case "right":
			Action action = words[1].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			event = new PlayerInteractEvent(p, action, p.getItemInHand(), new Block(location(words, 2)));
			break;
		case "move":
			p.teleport(location(words, 2));
			event = new PlayerMoveEvent(p);
			break;
		case "hurt":
			damage = Double.parseDouble(words[2]);
			event = new EntityDamageEvent(p);
			break;
		case "break":
			event = new BlockBreakEvent(new Block(location(words, 2)), p);
			break;
		case "drop":
			// The stack reaches the ground and the hand is emptied before the plug-in sees the
			// event, and a cancelled drop leaves things so; a real server gives a cancelled drop
			// back to the player.
			event = new PlayerDropItemEvent(p, p.getWorld().dropItem(p.getLocation(), p.getItemInHand()));
			p.setItemInHand(new ItemStack(Material.AIR));
			break;
		case "hold":
			p.setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase())));
			return;
		default:
			throw new IllegalArgumentException("unknown action " + words[1]);
		}
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			p.setHealth(Math.max(0, p.getHealth() - damage));
			// Only a gold axe wears when a block breaks here; a real server wears other tools too.
			if (event instanceof BlockBreakEvent && p.getItemInHand().getType() == Material.GOLD_AXE) {
				p.getItemInHand().setDurability((short) (p.getItemInHand().getDurability() + 1));
			}
		}
		print("  " + (event.isCancelled() ? "cancelled" : "not cancelled") + "; " + p.getName() + " at "
				+ p.getWorld().getName() + " " + p.getLocation().toVector() + ", health " + p.getHealth() + ", exhaustion "
				+ p.getExhaustion() + ", hand " + p.getItemInHand() + ", inventory " + p.getInventory()
				+ ", on the ground " + p.getWorld().getItems());
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		// A command is found only under the names plugin.yml lists, lowercased; aliases are not
		// registered, unlike on a real server.
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			// The executor's result is ignored, so returning false shows nothing; a real server
			// then sends the command's usage message.
			command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	private Location location(String[] words, int at) {
		return new Location(world, Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]),
				Double.parseDouble(words[at + 2]));
	}

	private void print(String text) {
		out.println(ChatColor.stripColor(text));
	}

}
