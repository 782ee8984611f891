package net.minecraftforge.common.config;

import java.util.LinkedHashMap;

// Stand-in for Forge's config category: its properties by key.
public class ConfigCategory extends LinkedHashMap<String, Property> {}
