package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the cocos2d-x engine's Lua bridge (the engine is not part of this build): it prints
 * and records what reaches each Lua function handle, and which handles were released.
 */
public class Cocos2dxLuaJavaBridge {

    private static final Map<Integer, List<String>> RECEIVED = new HashMap<>();
    private static final Set<Integer> RELEASED = new HashSet<>();

    public static synchronized int callLuaFunctionWithString(int luaFunctionId, String value) {
        System.out.println("Lua handle " + luaFunctionId + " <- " + value);
        List<String> values = RECEIVED.get(luaFunctionId);
        if (values == null) {
            values = new ArrayList<>();
            RECEIVED.put(luaFunctionId, values);
        }
        values.add(value);
        return 0;
    }

    public static synchronized int releaseLuaFunction(int luaFunctionId) {
        RELEASED.add(luaFunctionId);
        return 0;
    }

    /** What reached the handle, oldest first. */
    public static synchronized List<String> received(int luaFunctionId) {
        List<String> values = RECEIVED.get(luaFunctionId);
        return values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }

    public static synchronized boolean released(int luaFunctionId) {
        return RELEASED.contains(luaFunctionId);
    }
}
