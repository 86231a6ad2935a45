/*
 * Picks the type of each new cell and gate. generateType first keeps all three types in
 * circulation: once the world holds more than three cells, it returns at once any of q, w or e
 * that is missing from the last three cells, checking in that order. Otherwise it draws random
 * types until one differs from the last cell.
 */
package utils;

import world.World;

public class TypeGenerator {
    public static Type generateType(World world) {
        Type cellType = Type.q;

        // With no last cell, the default q is returned.
        if (world.getLastCell() != null) {
            if (world.cellArray.size() > 3) {
                boolean isFirst = false;
                // For example, last three types of w, e, w contain no q, so q is returned.
                for (int i = world.cellArray.size() - 3; i < world.cellArray.size(); i++) {
                    if (world.cellArray.get(i).type == Type.q)
                        isFirst = true;
                }
                if (!isFirst) {
                    cellType = Type.q;
                    return cellType;
                }
                boolean isSecond = false;
                for (int i = world.cellArray.size() - 3; i < world.cellArray.size(); i++) {
                    if (world.cellArray.get(i).type == Type.w)
                        isSecond = true;
                }
                if (!isSecond) {
                    cellType = Type.w;
                    return cellType;
                }
                boolean isThird = false;
                for (int i = world.cellArray.size() - 3; i < world.cellArray.size(); i++) {
                    if (world.cellArray.get(i).type == Type.e)
                        isThird = true;
                }
                if (!isThird) {
                    cellType = Type.e;
                    return cellType;
                }
            }
            // Reached when there are three or fewer cells or the last three cells are all
            // different. Math.random is split into thirds; a value of exactly 0 or exactly on a
            // third boundary matches no branch and keeps the previous pick, which the loop
            // condition then checks.
            do {
                float chance = (float) Math.random();
                if (chance > 0 && chance < 1 / 3f)
                    cellType = Type.q;
                if (chance > 1 / 3f && chance < 2 / 3f)
                    cellType = Type.w;
                if (chance > 2 / 3f && chance < 1)
                    cellType = Type.e;
            } while (world.getLastCell().type == cellType);
        }
        return cellType;
    }

    public enum Type {
        q, w, e
    }

    public static Type getRandomGateType(World world) {
        Type randomType = Type.q;
        do {
            float chance = (float) Math.random();
            if (chance > 0 && chance < 1 / 3f)
                randomType = Type.q;
            if (chance > 1 / 3f && chance < 2 / 3f)
                randomType = Type.w;
            if (chance > 2 / 3f && chance < 1)
                randomType = Type.e;
        } while (world.player.type == randomType);

        return randomType;
    }

}
