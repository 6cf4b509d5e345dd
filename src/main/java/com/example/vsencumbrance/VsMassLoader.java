/*
 * Fills two static lookup maps, block id to kg and tag id to kg, from every JSON file that the
 * reload listener finds under vs_mass. It adds itself to each data reload through the Forge reload
 * event. Both maps are cleared before refilling, so a reload with no files leaves them empty.
 */
package com.example.vsencumbrance;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Reads data/<namespace>/vs_mass/**.json: arrays of objects with "block" or "tag" and "mass" in kg.
 */
@Mod.EventBusSubscriber(modid = "vsencumbrance")
public class VsMassLoader extends SimpleJsonResourceReloadListener {

    public static final Map<ResourceLocation, Double> BLOCK_MASS = new ConcurrentHashMap<>();
    public static final Map<ResourceLocation, Double> TAG_MASS = new ConcurrentHashMap<>();

    public VsMassLoader() {
        super(new Gson(), "vs_mass");
    }

    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        // A new listener is made for each reload event; its state lives only in the static maps.
        event.addListener(new VsMassLoader());
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
        BLOCK_MASS.clear();
        TAG_MASS.clear();
        for (JsonElement file : files.values()) {
            // Each file must be a JSON array whose elements are objects with a numeric mass; any
            // other shape makes the Gson getAs calls or entry.get throw.
            for (JsonElement element : file.getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                double mass = entry.get("mass").getAsDouble();
                // An entry with both keys counts only as a block, and one with neither is dropped.
                // A later entry with the same id overwrites an earlier one. An id without a colon
                // gets the minecraft namespace.
                if (entry.has("block")) BLOCK_MASS.put(new ResourceLocation(entry.get("block").getAsString()), mass);
                else if (entry.has("tag")) TAG_MASS.put(new ResourceLocation(entry.get("tag").getAsString()), mass);
            }
        }
    }
}
