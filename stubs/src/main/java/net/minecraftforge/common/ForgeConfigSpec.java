// Forge stand-in.
package net.minecraftforge.common;
public class ForgeConfigSpec {
    public static class Builder {
        public BooleanValue define(String path, boolean def) { return add(new BooleanValue(), def); }
        /**
         * This stub ignores the path and the min and max bounds, whereas Forge corrects an
         * out-of-range stored value back to the default.
         */
        public DoubleValue defineInRange(String path, double def, double min, double max) { return add(new DoubleValue(), def); }
        public IntValue defineInRange(String path, int def, int min, int max) { return add(new IntValue(), def); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
        <T, V extends ConfigValue<T>> V add(V value, T def) { value.def = value.value = def; return value; }
    }
    public static class ConfigValue<T> {
        T value, def;
        public T get() { return value; }
        public void set(T value) { this.value = value; }
        public T getDefault() { return def; }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class IntValue extends ConfigValue<Integer> {}
}
