// Stand-in for GeckoLib 4 (not the real class): a GeckoLib-animated entity; triggerAnim records and logs the trigger.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import net.neoforged.fml.loading.HostLog;
import org.jetbrains.annotations.Nullable;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(@Nullable String controllerName, String animName) {
        Entity self = (Entity) this;
        getAnimatableInstanceCache().getManagerForId(self.getId()).tryTriggerAnimation(controllerName, animName, self.level().getGameTime());
        HostLog.log("anim " + HostLog.name(self) + " " + controllerName + " " + animName);
    }
}
