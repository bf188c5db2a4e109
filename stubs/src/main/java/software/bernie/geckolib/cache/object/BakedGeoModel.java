// Stand-in for GeckoLib 4 (not the real class): a model read from a geo json, its bones only.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
