// Forge stand-in.
package net.minecraftforge.fml.common;
import java.lang.annotation.*;
import net.minecraftforge.api.distmarker.Dist;
/**
 * Unlike Forge's Mod annotation, this one has no runtime retention, so reflection cannot see it on
 * a class.
 */
public @interface Mod {
    String value();
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid() default "";
        Dist[] value() default {};
    }
}
