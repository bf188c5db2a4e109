// Stand-in for Minecraft 1.21.1 (not the real class): where vertices go; nothing is drawn here.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
