/* Stand-in for the billing SDK's native library libmegjb.so, which CmgameApplication loads.
   Built empty by the pom (cc -shared), so System.loadLibrary("megjb") finds it. */
