package com.rentavo.data.gateway
