// Minecraft stand-in.
package net.minecraft.server.packs.resources;
import com.google.gson.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;
public abstract class SimpleJsonResourceReloadListener {
    final Gson gson;
    final Pattern files;
    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        files = Pattern.compile("data/([^/]+)/" + directory + "/(.+)\\.json");
    }
    /**
     * Scans and applies in one synchronous call; Minecraft prepares on a background executor and
     * applies on the main thread.
     */
    public void reload(ResourceManager manager) throws IOException {
        Map<ResourceLocation, JsonElement> found = new HashMap<>();
        for (Path pack : manager.packs()) try (var walk = Files.walk(pack)) {
            for (Path f : (Iterable<Path>) walk::iterator) {
                Matcher m = files.matcher(pack.relativize(f).toString());
                // A file that fails to read or parse throws out of reload here, while Minecraft
                // logs the error and skips that file.
                if (m.matches()) found.put(new ResourceLocation(m.group(1), m.group(2)), gson.fromJson(Files.readString(f), JsonElement.class));
            }
        }
        // Passes null as the profiler, where Minecraft passes a real one.
        apply(found, manager, null);
    }
    protected abstract void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler);
}
