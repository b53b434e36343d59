package com.wellelor.dadatruck;

public final class R {
}
