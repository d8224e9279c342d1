/*
 * Adds an int counter to Resources and exposes it through IBrabeZo, so other code can cast
 * Resources to read and set it. The value is written under the key BrabeZo into the tag that save
 * returns. It is read back by load when that key exists and carried over by copyFrom.
 */
package com.brabezo.mixin;

import com.dragonminez.common.stats.character.Resources;
import com.brabezo.stats.IBrabeZo;

import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Resources.class)
public class ResourcesMixin implements IBrabeZo {

    @Unique
    private int pp = 0;

    @Override
    public int getPp() {
        return this.pp;
    }

    @Override
    public void setPp(int pp) {
        // Negative inputs become 0, so this setter never stores a value below zero.
        this.pp = Math.max(0, pp);
    }

    @Inject(method = "save", at = @At("RETURN"), remap = false)
    private void onSave(CallbackInfoReturnable<CompoundTag> cir) {
        cir.getReturnValue().m_128405_("BrabeZo", this.pp);
    }

    @Inject(method = "load", at = @At("TAIL"), remap = false)
    private void onLoad(CompoundTag tag, CallbackInfo ci) {
        // A tag without the key leaves the current value, which is 0 on a new instance.
        if (tag.m_128441_("BrabeZo")) {
            this.pp = tag.m_128451_("BrabeZo");
        }
    }

    @Inject(method = "copyFrom", at = @At("TAIL"), remap = false)
    private void onCopyFrom(Resources other, CallbackInfo ci) {
        this.pp = ((IBrabeZo) other).getPp();
    }
}
