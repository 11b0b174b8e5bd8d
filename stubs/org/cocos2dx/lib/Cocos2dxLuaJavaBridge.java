package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cocos2d-x engine's Lua bridge (the engine is not part of this build): it prints
 * and records what reaches each Lua function handle.
 */
public class Cocos2dxLuaJavaBridge {

    private static final Map<Integer, List<String>> RECEIVED = new HashMap<>();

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

    public static int releaseLuaFunction(int luaFunctionId) {
        return 0;
    }

    /** What reached the handle, oldest first. */
    public static synchronized List<String> received(int luaFunctionId) {
        List<String> values = RECEIVED.get(luaFunctionId);
        return values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }
}
