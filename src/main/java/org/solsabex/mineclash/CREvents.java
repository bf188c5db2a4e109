/*
 * Adjusts combat damage through three NeoForge game-bus hooks, which the class annotation
 * registers automatically. The incoming-damage hook rewrites the raw amount. A Warden's hit is
 * first replaced by its attack attribute, then attacker and target rules multiply it, and the
 * result is clamped and written back once. The pre-damage hook lets a Pekka's extra health soak up
 * what remains. The post-damage hook notifies an EvolvedSkeleton attacker after its hit lands.
 */
package org.solsabex.mineclash;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.warden.Warden;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.solsabex.mineclash.datagen.CREntityTypesProvider;
import org.solsabex.mineclash.entity.mob.EvolvedSkeleton;
import org.solsabex.mineclash.entity.mob.KnightZombie;
import org.solsabex.mineclash.entity.mob.Pekka;
import org.solsabex.mineclash.entity.mob.RoyalRecruits;

@EventBusSubscriber(modid = MineClash.MODID)
public class CREvents {

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event){
        // Working copy that every rule below edits, with only the final line storing it, so
        // multipliers stack: 5 from a building destroyer hitting a conductive building with
        // electricity becomes 10, then 20.
        float fixedDamage = event.getAmount();
        Entity attacker = event.getSource().getEntity();
        Entity beAttacker = event.getEntity();
        if(attacker != null){
            if(attacker instanceof Warden warden){
                // Replaces rather than scales, so it must run before any multiplier or their
                // effect would be lost.
                fixedDamage = (float) warden.getAttributeValue(Attributes.ATTACK_DAMAGE);
            }

            // Any hit by a recruit resets its pre-charge counter, but only a hit landed while
            // charging is scaled and plays the impact sound.
            if(attacker instanceof RoyalRecruits){
                if(((RoyalRecruits) attacker).isCharging()){
                    fixedDamage *= RoyalRecruits.getChargeModifier(attacker);
                    attacker.playSound(SoundEvents.ANVIL_LAND,1.0f,1.0f);
                }
                ((RoyalRecruits) attacker).preChargeTicks = 0;
            }

            if(attacker.getType().is(CREntityTypesProvider.BUILDING_DESTROYERS) && beAttacker.getType().is(CREntityTypesProvider.BUILDINGS)){
                fixedDamage *= 2.0f;
            }
        }

        if(beAttacker instanceof KnightZombie){
            fixedDamage *= ((KnightZombie) beAttacker).getHurtModifier();
        }

        // Cancelling stops the damage, yet the amount is still computed and set below.
        if(beAttacker.getType().is(EntityTypeTags.FREEZE_IMMUNE_ENTITY_TYPES) && event.getSource().is(DamageTypeTags.IS_FREEZING))
            event.setCanceled(true);

        if((beAttacker.getType().is(CREntityTypesProvider.CONDUCTIVE) || beAttacker.isInWaterRainOrBubble()) && event.getSource().is(CRDamageSources.ELECTRICITY))
            fixedDamage *= 2.0f;

        // An infinite product becomes 3.4E38, just under the float maximum.
        fixedDamage = Math.min(fixedDamage,3.4E38f); //溢出处理

        //最后设置伤害
        event.setAmount(fixedDamage);
    }

    @SubscribeEvent
    public static void preLivingDamage(LivingDamageEvent.Pre event){
        Entity beAttacker = event.getEntity();
        float damage = event.getNewDamage();
        if (beAttacker instanceof Pekka pekka){
            // Example: extra 5 and damage 3 leaves extra 2 and no damage, while damage 8 passes 3
            // on and empties it. Equal values take the else branch, ending both at zero.
            if(damage < pekka.getExtraHealth()){
                pekka.setExtraHealth(pekka.getExtraHealth() - damage);
                event.setNewDamage(0.0f);
            }else{
                event.setNewDamage(damage - pekka.getExtraHealth());
                pekka.setExtraHealth(0.0f);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event){
        Entity attacker = event.getSource().getEntity();
        // Fires only after damage has been applied. The checked entity is the source's causing
        // entity, so a shooter counts rather than its projectile.
        if(attacker instanceof EvolvedSkeleton){
            ((EvolvedSkeleton) attacker).setSpawnDelay();
        }
    }
}
